package model;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Random;

import javax.swing.Timer;

public class Device implements Serializable {
	
	private volatile String status;
	private int id;
	private Timer changeTimer;
	private double value;
	private Random r;	
	
	public Device(int id) {
		this.id = id;
		// The status stays "disconnected" until the first tick, two seconds after construction.
		setStatus("disconnected");
		r = new Random();
		
		// picks a random status every two seconds
		changeTimer = new Timer(2000, new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// A uniform draw splits as: above 0.7 is warning (30%), above 0.5 active (20%),
				// the rest idle (50%).
				value = r.nextDouble();
				if (value > 0.7) status = "warning";
				else {
					if (value > 0.5) status = "active";
					else status = "idle";
				}
			}
		});
		
		changeTimer.start();
	}
	
	/**
	 * Stops the timer, so the device no longer changes its status.
	 */
	public void stop() {
		changeTimer.stop();
	}
	
	@Override
	public String toString(){
		return String.valueOf(id);
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	
}
