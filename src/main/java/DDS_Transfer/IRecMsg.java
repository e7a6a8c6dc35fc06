package DDS_Transfer;

import RalreRia.UdtProtocol;

public interface IRecMsg {

	void SaveInstance(UdtProtocol protol);

	void RecData(String address, byte[] data);
}
