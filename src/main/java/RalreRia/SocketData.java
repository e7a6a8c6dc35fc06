/*
 * Groups a UDT socket with its protocol, receiver callback, id and timer.
 */
package RalreRia;

import DDS_Transfer.IRecMsg;

import udt.UDTSocket;

public class SocketData {

	int id;
	UDTSocket socket;
	UdtProtocol protocol;
	IRecMsg outRec;
	int timer;
}
