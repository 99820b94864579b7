/*
 * The root menu payload, which holds the top-level buttons in a list that starts empty rather than
 * null.
 */
package net.bravevel.suyeer.fastwechat.bean.wechat.fwmenu;

import java.util.ArrayList;
import java.util.List;

public class FwMenuData {

	private List<FwButtonData> button = new ArrayList<>();

	public List<FwButtonData> getButton() {
		return button;
	}

	public void setButton(List<FwButtonData> button) {
		this.button = button;
	}

}
