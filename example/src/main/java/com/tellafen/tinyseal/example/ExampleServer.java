package com.tellafen.tinyseal.example;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.startup.Tomcat;

/**
 * Runs the example web app (src/main/webapp) in embedded Tomcat on localhost.
 */
public class ExampleServer {

	public static Tomcat start(int port) throws LifecycleException {
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
		tomcat.setPort(port);
		tomcat.getConnector().setProperty("address", "localhost");
		Context context = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
		// The generated seal page is compiled against the classes this launcher runs with.
		context.setParentClassLoader(ExampleServer.class.getClassLoader());
		tomcat.start();
		// The seal page is written while the app runs; a cached miss would hide it for seconds.
		context.getResources().setCachingAllowed(false);
		return tomcat;
	}

	public static void main(String[] args) throws LifecycleException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		start(port).getServer().await();
	}
}
