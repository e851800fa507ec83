/*
 * Gets the note result: a model on success, or an error code and message.
 */
package com.ixvora.wqkh.mvp.view;

import com.ixvora.wqkh.mvp.model.DtNoteInfoModel;

public interface DtNoteInfoView extends DtBaseView {

    void loadNoteSuccess(DtNoteInfoModel model);

    void loadNoteFail(int errCode, String msg);

}
