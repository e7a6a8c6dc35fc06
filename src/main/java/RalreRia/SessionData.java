/*
 * Groups a timer value, a numeric id and a UDT client.
 */
package RalreRia;

import udt.UDTClient;

public class SessionData {
	
	int timer;
	long id;
	UDTClient client;
}
