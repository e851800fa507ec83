// Stand-in for MSA OAID SDK's com.bun.miitmdid.interfaces.IIdentifierListener, written for this project (no real service).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
