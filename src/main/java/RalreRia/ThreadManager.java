/*
 * Holds two public static fields shared process-wide: an int and an AtomicInteger.
 */
package RalreRia;

import java.util.concurrent.atomic.AtomicInteger;

public class ThreadManager {

	public static int ThreadName;
	public static AtomicInteger counter_integer = new AtomicInteger();
}
