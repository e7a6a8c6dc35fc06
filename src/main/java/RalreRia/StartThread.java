/*
 * Handles one UDT session on its own thread, appending input-stream bytes until a short read, end
 * of stream, a read error, a stop flag or a 20-second limit. Empty reads sleep with a delay that
 * grows by 10 ms each time, and the session gives up once that delay passes a cap. The bytes go to
 * the receiver with the protocol, sockets that produced data are registered with the manager, and
 * the socket id is then removed from the protocol.
 */
package RalreRia;

import DDS_Transfer.IRecMsg;

import java.io.IOException;

import udt.UDTInputStream;
import udt.UDTSocket;

public class StartThread extends Thread {

	public boolean serverRunning = true;

	private UDTSocket socket = null;
	private UdtProtocol  curProtocol=null;
	private IRecMsg rec = null;
	
	private int waitZeroNum = 50;
	private volatile boolean isRecZero = true;
	private int maxZeroTime = 150000;
	private int recBuffersize = 16348;
	private int TIMEOUT=20000;
	
	
	public StartThread(UDTSocket socket, IRecMsg outRec,UdtProtocol protocol) {
		this.socket = socket;
		this.rec = outRec;
		this.curProtocol=protocol;
		this.setName("udtSession+"+(ThreadManager.ThreadName++));
	}

	/**
	 * Called after each empty read: adds 10 ms to the delay and returns false once it exceeds
	 * maxZeroTime. After data has arrived, a delay already above the cap is first reset to half
	 * the cap.
	 */
	private boolean checkZeroFail() {
		if (!isRecZero && waitZeroNum > maxZeroTime) {
			waitZeroNum = maxZeroTime / 2;
		}
		waitZeroNum += 10;
		if (waitZeroNum > maxZeroTime) {
			return false;
		}
		return true;
	};
	
	
		private boolean checkTimeout(long start){

		boolean to= System.currentTimeMillis()-start>TIMEOUT;
		if(to){
			System.out.println("TIMEOUT");
		}
		  return to;
		}

	private void callData(IRecMsg rec, byte[] data, String address) {
		curProtocol.resetClientSocket(socket);
		rec.SaveInstance(curProtocol);
		rec.RecData(address, data);
	};

	/**
	 * Concatenates into a new array and tolerates nulls: 3 bytes plus null gives a 3-byte copy,
	 * and two nulls give null.
	 */
	private byte[] catBytes(byte[] src1, byte[] src2) {
		byte[] result = null;
		if (src1 == null && src2 == null) {
			return null;
		}

		int len = 0;
		int index = 0;
		if (src1 != null) {
			len += src1.length;
		}
		if (src2 != null) {
			len += src2.length;
		}
		result = new byte[len];
		if (src1 != null) {
			System.arraycopy(src1, 0, result, 0, src1.length);
			index = src1.length;
		}
		if (src2 != null) {
			System.arraycopy(src2, 0, result, index, src2.length);
		}
		return result;
	}

	private void processUdtData() {
		    long start=System.currentTimeMillis();
		    ThreadManager.counter_integer.incrementAndGet();
			UDTInputStream is = null;
			try {
				is = socket.getInputStream();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			byte[] buf = new byte[recBuffersize];
			byte[] tmp = null;
			
			while (serverRunning&&!checkTimeout(start)) {
				int c = 0;
				if(curProtocol!=null){
				// Read on every pass, so a stop requested on the protocol ends the loop.
				serverRunning=curProtocol.serverRunning;
				}
				try {
					c = is.read(buf);
				} catch (IOException e1) {
					e1.printStackTrace();
					serverRunning = false;
					break;
				}
				if (c < 0) {
					System.out.println("客户端接收c<0");
					break;
				} else if (c == 0) {
					try {
						Thread.sleep(waitZeroNum);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (checkZeroFail()) {
						continue;
					}
				} else {
					if (isRecZero) {
						System.out.println("最大时间：" + waitZeroNum);
						// Recomputes the cap from the delay reached: 50 gives (70*3+1)/2 = 105, so
						// maxZeroTime becomes 210.
						int sn = ((20 + waitZeroNum) * (((waitZeroNum - 20) / 10)) + 1) / 2;
						System.out.println("总时间：" + sn);
						maxZeroTime = sn * 2;
						isRecZero = false;
					}
				}
				// A full buffer means more may follow, so it is appended and reading continues;
				// catBytes copies it, so buf can be reused. Anything shorter, including an empty
				// read that failed the check, ends the message.
				if (c == buf.length) {
					System.out.println("客户端拷贝跳出接收c=" + c);
					tmp = catBytes(tmp, buf);
					Thread.yield();
				} else {
					System.out.println("客户端跳出接收c=" + c);
					byte[] cur = new byte[c];
					System.arraycopy(buf, 0, cur, 0, c);
					tmp = catBytes(tmp, cur);
					break;
				}
			}
			if(serverRunning){
			String address = socket.getEndpoint().getLocalAddress()
					.getHostAddress()
					+ ":" + socket.getEndpoint().getLocalPort();

			callData(rec, tmp, address);
			if (tmp != null && tmp.length > 0) {
				JudtManager.getInstance().addSocket(socket, curProtocol, rec);
			}
			}
			
			ThreadManager.counter_integer.decrementAndGet();
			if(curProtocol!=null){
				try {
					curProtocol.removeID(socket.getSession().getSocketID());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	}

	@Override
	public void run() {
		processUdtData();
	}

}
