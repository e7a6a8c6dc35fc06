import DDS_Transfer.IRecMsg;
import RalreRia.UdtProtocol;

public class Example implements IRecMsg {

	private UdtProtocol protol;

	public void SaveInstance(UdtProtocol protol) {
		this.protol = protol;
	}

	public void RecData(String address, byte[] data) {
		String text = data == null ? null : new String(data);
		System.out.println(address + " got " + text);
		if (text != null && !text.startsWith("re:")) {
			protol.sendData(("re:" + text).getBytes());
		}
	}

	public static void main(String[] args) throws Exception {
		UdtProtocol protol = new UdtProtocol(new Example());
		protol.startServer("127.0.0.1", 9000);
		for (String arg : args) {
			protol.sendData("127.0.0.1", 9000, arg.getBytes());
			Thread.sleep(1000);
		}
		protol.stop();
		System.exit(0);
	}
}
