/*
 * Empty marker interface that each view interface here extends; it declares no methods.
 */
package com.ixvora.wqkh.mvp.view;

public interface DtBaseView {

}
