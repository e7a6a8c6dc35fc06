/*
 * Counts seconds on a single background scheduler thread: the counter rises by one each second,
 * starting one second after construction, and can be read or overwritten.
 */
package RalreRia;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TimeServer {

	ScheduledExecutorService service=Executors.newSingleThreadScheduledExecutor();
	AtomicInteger timerCount=new AtomicInteger();
	public TimeServer(){
		Runnable runnable=new Runnable(){

			@Override
			public void run() {
				timerCount.incrementAndGet();
			}
			
		};
		service.scheduleAtFixedRate(runnable, 1, 1, TimeUnit.SECONDS);
	}
	public int getCount(){
		return timerCount.get();
	}
	
	/**
	 * The next tick increments from this value.
	 */
	public void resetCount(int timer){
		timerCount.set(timer);
	}
}
