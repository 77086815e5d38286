/*
 * Gives each view twenty devices, ids 1 to 20, and enrolls the viewer's session in the "all" group
 * so ApplicationBean's periodic render shows their changing statuses; preDestroy stops each
 * device's timer when the view ends.
 */
package controller;

import java.io.Serializable;
import java.util.ArrayList;

import javax.annotation.PreDestroy;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import model.Device;

import org.icefaces.application.PushRenderer;

@ManagedBean(name = "monitorBean")
@ViewScoped
public class MonitorBean implements Serializable {
	
	private ArrayList<Device> devicesList;
	
	public MonitorBean() {
		// Runs during bean creation, inside the request that builds the view, so the current
		// session can be found.
		PushRenderer.addCurrentSession("all");
		
		devicesList = new ArrayList<Device>(); 
		for(int i = 1; i<=20; i++){
			devicesList.add(new Device(i));
		}
		
	}
	
	@PreDestroy
	public void preDestroy(){
		for (Device device : devicesList) {
			device.stop();
		}
	}

	/**
	 * @return the devicesList
	 */
	public ArrayList<Device> getDevicesList() {
		return devicesList;
	} 

	/**
	 * @param devicesList the devicesList to set
	 */
	public void setDevicesList(ArrayList<Device> devicesList) {
		this.devicesList = devicesList;
	}
	
}
