/*
 * Callbacks that tell a caller when a switch ad is shown and when it closes.
 */
package com.ixvora.wqkh.ui.ad;

public interface DtSwitchAdListener {
    void switchAdIsClose();
    void switchAdIsShow();
}
