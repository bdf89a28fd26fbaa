/*
 * Base proxy whose preInit and init hooks do nothing unless a subclass overrides them.
 */
package com.calrenor.betterbucket;

public class CommonProxy {

    public void preInit() {
    }

    public void init() {
    }
}
