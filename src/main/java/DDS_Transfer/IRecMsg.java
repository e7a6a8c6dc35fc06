/*
 * Callback a UdtProtocol is built with: it gets the protocol and received data.
 */
package DDS_Transfer;

import RalreRia.UdtProtocol;

public interface IRecMsg {

	void SaveInstance(UdtProtocol protocol);

	void RecData(String address, byte[] data);
}
