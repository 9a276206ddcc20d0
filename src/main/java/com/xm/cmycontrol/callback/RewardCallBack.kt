/*
 * A marker type with no methods, taken by BaseAdControl.addRewardCallBack.
 */
package com.xm.cmycontrol.callback

interface RewardCallBack
