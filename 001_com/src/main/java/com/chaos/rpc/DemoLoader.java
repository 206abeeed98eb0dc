/*
 * Subclass of BaseLoader that declares no members or behaviour of its own.
 */
package com.chaos.rpc;

public class DemoLoader extends BaseLoader {
}
