// Stand-in for MSA OAID SDK's com.bun.miitmdid.interfaces.IdSupplier, written for this project (no real service).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    String getOAID();
}
