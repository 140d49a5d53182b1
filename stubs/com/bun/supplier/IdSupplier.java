// Stand-in for the MSA OAID SDK's IdSupplier (not served by Maven Central; native), written from this app's callers.
package com.bun.supplier;

/** Gives the device's OAID. */
public interface IdSupplier {
    String getOAID();
}
