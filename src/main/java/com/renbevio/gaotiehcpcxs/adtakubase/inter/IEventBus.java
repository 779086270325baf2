/*
 * Empty marker interface with no methods; implementing it adds only the type.
 */
package com.renbevio.gaotiehcpcxs.adtakubase.inter;

public interface IEventBus {
}
