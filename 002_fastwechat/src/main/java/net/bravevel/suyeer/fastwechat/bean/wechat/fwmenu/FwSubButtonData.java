package net.bravevel.suyeer.fastwechat.bean.wechat.fwmenu;

/**
 * FwWeChat — 微信菜单二级菜单 Data
 */
public class FwSubButtonData extends FwBaseButtonData {


}
