/*
 * Keeps every session in the "all" push group refreshing: eager creation starts a timer at
 * application startup, its callback asks ICEfaces to re-render that group every five seconds, and
 * preDestroy stops it at shutdown.
 */
package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.annotation.PreDestroy;
import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;
import javax.swing.Timer;

import org.icefaces.application.PortableRenderer;
import org.icefaces.application.PushRenderer;

@ManagedBean(name = "applicationBean", eager = true)
@ApplicationScoped
public class ApplicationBean implements Serializable {
	
	/**
	 * Obtained in the constructor so the timer callback, which runs outside any JSF request, can
	 * still trigger renders.
	 */
	private PortableRenderer renderer;
	private static Timer pushTimer;
	
	public ApplicationBean() {
		renderer = PushRenderer.getPortableRenderer();
		
		// pushes a re-render to the "all" group every five seconds
		pushTimer = new Timer(5000, new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				System.out.println("renderiza");
				renderer.render("all");
			}
			
		});

		pushTimer.start();
		
	
	}
	
	@PreDestroy
	public void preDestroy(){
		pushTimer.stop();
	}
}
