/*
 * Holds only a private static logger and declares no methods.
 */
package net.bravevel.suyeer.fastwechat.util.wechat;

import org.apache.log4j.Logger;

public class FwBase {

	/**
	 * logger
	 */
	private static Logger logger = Logger.getLogger(FwBase.class);

}
