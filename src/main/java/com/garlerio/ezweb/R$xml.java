/*
 * Holds the single int identifier for the file_paths XML resource; uninstantiable.
 */
package com.garlerio.ezweb;

public final class R$xml {
    public static final int file_paths = 2131886080;

    private R$xml() {
    }
}
