// Stand-in for udt-java's UDTInputStream, carried over TCP.
package udt;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

public class UDTInputStream extends FilterInputStream {

	UDTInputStream(InputStream in) {
		super(in);
	}

	@Override
	public int read(byte[] b) throws IOException {
		int n = 0, c = 0;
		try {
			while (n < b.length && (c = in.read(b, n, b.length - n)) > 0) {
				n += c;
			}
		} catch (SocketTimeoutException e) {
		}
		return n == 0 && c < 0 ? -1 : n;
	}
}
