// Stand-in for udt-java's UDTSession, carried over TCP.
package udt;

import java.util.concurrent.atomic.AtomicLong;

public class UDTSession {

	private static AtomicLong next = new AtomicLong();
	private long id = next.incrementAndGet();

	public long getSocketID() {
		return id;
	}
}
