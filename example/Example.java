import DDS_Transfer.IRecMsg;
import RalreRia.UdtProtocol;

public class Example implements IRecMsg {

	private UdtProtocol protocol;

	public void SaveInstance(UdtProtocol protocol) {
		this.protocol = protocol;
	}

	public void RecData(String address, byte[] data) {
		String text = data == null ? null : new String(data);
		System.out.println(address + " got " + text);
		// Messages that already start with "re:" get no answer, so the exchange ends after one
		// reply instead of echoing forever.
		if (text != null && !text.startsWith("re:")) {
			protocol.sendData(("re:" + text).getBytes());
		}
	}

	public static void main(String[] args) throws Exception {
		UdtProtocol protocol = new UdtProtocol(new Example());
		protocol.startServer("127.0.0.1", 9000);
		for (String arg : args) {
			protocol.sendData("127.0.0.1", 9000, arg.getBytes());
			Thread.sleep(1000);
		}
		protocol.stop();
		System.exit(0);
	}
}
