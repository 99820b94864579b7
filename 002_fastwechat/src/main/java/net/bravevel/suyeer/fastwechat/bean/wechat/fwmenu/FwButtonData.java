/*
 * A top-level menu button that keeps its second-level entries in a list, which starts empty rather
 * than null.
 */
package net.bravevel.suyeer.fastwechat.bean.wechat.fwmenu;

import java.util.ArrayList;
import java.util.List;

public class FwButtonData extends FwBaseButtonData {

	private List<FwSubButtonData> sub_button = new ArrayList<>();

	public List<FwSubButtonData> getSub_button() {
		return sub_button;
	}

	public void setSub_button(List<FwSubButtonData> sub_button) {
		this.sub_button = sub_button;
	}

}
