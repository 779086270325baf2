/*
 * Empty marker interface with no members; implementing it adds no behavior.
 */
package com.renbevio.gaotiehcpcxs.adtakubase.inter.insert;

public interface IAdInsertView {

}
