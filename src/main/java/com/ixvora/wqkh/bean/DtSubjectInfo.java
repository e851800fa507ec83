/*
 * Holds one question: a name, a URL, an int rightIndex and a list of DtSubjectOption entries. The
 * setters store values as given, so the list may be null and rightIndex is not checked against its
 * size; a caller indexing optionList with rightIndex has to check both.
 */
package com.ixvora.wqkh.bean;

import java.util.List;

public class DtSubjectInfo {

    private String subjectName;
    private String subjectUrl;
    private int rightIndex;
    private List<DtSubjectOption> optionList;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectUrl() {
        return subjectUrl;
    }

    public void setSubjectUrl(String subjectUrl) {
        this.subjectUrl = subjectUrl;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void setRightIndex(int rightIndex) {
        this.rightIndex = rightIndex;
    }

    public List<DtSubjectOption> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<DtSubjectOption> optionList) {
        this.optionList = optionList;
    }
}
