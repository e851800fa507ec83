/*
 * Gson target for one quiz answer option. An int index and a title come from the server, and three
 * booleans hold local marking state set through the setters after parsing.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

public class DtSubjectOption {

    /**
     * Read from the JSON key "key" as an int. A non-numeric value would fail to parse.
     */
    @SerializedName("key")
    private int optionIndex;
    @SerializedName("title")
    private String optionName;
    /**
     * This flag and the two below are unannotated and normally absent from the JSON, so they start
     * false. They are changed only through the setters.
     */
    private boolean isSignRight;
    private boolean isSignError;
    private boolean isSelected;

    public int getOptionIndex() {
        return optionIndex;
    }

    public void setOptionIndex(int optionIndex) {
        this.optionIndex = optionIndex;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public boolean isSignRight() {
        return isSignRight;
    }

    public void setSignRight(boolean signRight) {
        isSignRight = signRight;
    }

    public boolean isSignError() {
        return isSignError;
    }

    public void setSignError(boolean signError) {
        isSignError = signError;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
