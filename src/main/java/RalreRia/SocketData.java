package RalreRia;

import DDS_Transfer.IRecMsg;

import udt.UDTSocket;

public class SocketData {

	int id;
	UDTSocket socket;
	UdtProtocol protol;
	IRecMsg outRec;
	int timer;
}
