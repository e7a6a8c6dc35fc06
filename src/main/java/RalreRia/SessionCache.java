/*
 * Thread-safe FIFO of arbitrary objects: get removes the head or returns null when empty, and
 * getData returns every queued item in order, then clears the queue.
 */
package RalreRia;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SessionCache {
	
	LinkedBlockingQueue<Object> socketQueue=new LinkedBlockingQueue<Object>();

	public void add(Object obj){
		try {
			// The queue has no capacity bound, so offer returns without waiting.
			socketQueue.offer(obj, 1, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public boolean hasData(){
		if(socketQueue.size()>0){
			return true;
		}else{
			return false;
		}
	}
	
	public Object get(){
		return socketQueue.poll();
	}
	
	public Object[] getData(){
		Object[] objs=socketQueue.toArray();
		socketQueue.clear();
		return objs;
	}
}
