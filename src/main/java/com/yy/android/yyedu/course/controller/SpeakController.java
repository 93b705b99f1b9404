/*
 * Tracks the local user's speaking rights and microphone in a class channel, and keeps the hand-up
 * and on-platform user lists filled from server broadcasts, notices and responses. Three flags
 * (speak right, the user's own mic choice, voice disabled) plus the speak mode decide whether
 * openMic or closeMic runs. Those two guard on isOpenMic, so the media layer and the callback see
 * only real transitions. Behavior messages move speakState and replace the lists, and each change
 * is reported through the single registered SpeakModeEventCallback. reset clears this state when a
 * classroom behavior ends.
 */
package com.yy.android.yyedu.course.controller;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.course.models.speak.Behavior2UserList;
import com.yy.android.yyedu.course.models.speak.UserBehavior;
import com.yy.android.yyedu.course.protocol.edusuit.BeginClassroomBehaviorBroadcast;
import com.yy.android.yyedu.course.protocol.edusuit.EndClassroomBehaviorBroadcast;
import com.yy.android.yyedu.course.protocol.edusuit.UserClassroomBehaviorListBroadcast;
import com.yy.android.yyedu.course.protocol.edusuit.UserClassroomBehaviorNotice;
import com.yy.android.yyedu.course.protocol.edusuit.resp.ClassroomBehaviorUserListResp;

import java.util.ArrayList;

public class SpeakController {

    private static final String TAG = "SpeakController";

    /**
     * Gives access to the media object through courseApp and to localUid, which is used when the
     * local user is added to the platform list.
     */
    private ChannelActivity activity;

    // ---------------------- 开关麦状态 ------------------------------------
    private boolean isOpenMic = false;
    private boolean isUserSpeakable = false; // 用户是否有发言权限
    private boolean isUserOpenMic = true; // 用户是否打开麦克风
    private boolean isDisableVoice = false; // 是否禁用语音

    // ---------------------- 发言模式 ------------------------------------
    private int speakMode = 1; // 默认：手动控制发言模式
    /**
     * Last behavior type taken from a begin broadcast; reset sets it back to -1.
     */
    private int speakBehavior = -1;
    /**
     * 0 while no behavior runs; otherwise the behavior number: 1 hand-up, 2 platform, 3 all-mic.
     */
    private int speakState = 0;
    
    /**
     * Single listener; every notification is skipped while it is null.
     */
    private SpeakModeEventCallback speakModeEventCallback = null;
    

    // ------------------ 上麦与举手用户列表 ------------------
    private ArrayList<UserBehavior> platformStudentList = new ArrayList<UserBehavior>();
    private ArrayList<UserBehavior> handUpStudentList = new ArrayList<UserBehavior>();
    


    public SpeakController(ChannelActivity activity) {
        this.activity = activity;
    }


    /**
     * Acts only when the mic is currently closed: it calls the media layer, sets the flag and
     * notifies. Repeated calls from the setters therefore reach the media layer once.
     */
    private void openMic() {
        Logger2.debug(TAG, "SpeakController openMic " + isOpenMic);
        if (!isOpenMic) {
            activity.courseApp.getMediaVideo().openMic();
            isOpenMic = true;

            if (speakModeEventCallback != null) {
                speakModeEventCallback.onMicStateChange(isOpenMic);
            }
        }

    }


    /**
     * Mirror of openMic, so closing an already closed mic neither calls the media layer nor
     * notifies.
     */
    private void closeMic() {
        if (isOpenMic) {
            isOpenMic = false;
            activity.courseApp.getMediaVideo().closeMic();

            if (speakModeEventCallback != null) {
                speakModeEventCallback.onMicStateChange(isOpenMic);
            }
        }

    }


    public boolean isUserSpeakable() {
        return isUserSpeakable;
    }


    /**
     * The branches differ only in whether isDisableVoice counts. In mode 0 it blocks the mic,
     * while in any other mode the speak right plus the user's choice suffice. Example: mode 1,
     * speakable true, user mic on, voice disabled true gives openMic.
     */
    public void setUserSpeakable(boolean isUserSpeakable) {
        this.isUserSpeakable = isUserSpeakable;
        // 全麦模式
        if (getSpeakMode() == 0) {
            // 没有关闭语音、用户开启麦克风
            if (isUserSpeakable && isUserOpenMic && !isDisableVoice) {
                openMic();
            } else {
                closeMic();
            }

            // 非全麦模式下不考虑禁音
        } else {

            // 有发言权限且用户开启麦克风时打开麦克风
            if (isUserSpeakable && isUserOpenMic) {
                openMic();
            } else {
                closeMic();
            }
        }

    }


    public boolean isUserOpenMic() {
        return isUserOpenMic;
    }


    /**
     * Unlike setUserSpeakable, this always honours isDisableVoice, whatever the speak mode.
     */
    public void setUserOpenMic(boolean isUserOpenMic) {
        this.isUserOpenMic = isUserOpenMic;
        // 有发言权限，没有禁音，用户开启麦克风 => 打开麦克风
        // 跟有没有上麦无关
        if (isUserSpeakable && isUserOpenMic && !isDisableVoice) {
            openMic();
        } else {
            closeMic();
        }

    }


    public boolean isDisableVoice() {
        return isDisableVoice;
    }


    /**
     * 用户不能说话 （禁音），则必须要关闭麦克风
     */
    public void setDisableVoice(boolean isDisableVoice) {
        // The old value is kept so onDisableVoice fires only on a real change, while the mic
        // decision below runs on every call.
        boolean isDisableVoicePreviousState = this.isDisableVoice;
        this.isDisableVoice = isDisableVoice;
        // 有发言权限，没有禁音，用户开启麦克风 => 打开麦克风
        // 跟有没有上麦无关
        if (isUserSpeakable && isUserOpenMic && !isDisableVoice) {
            openMic();
        } else {
            closeMic();
        }


       if(isDisableVoicePreviousState != isDisableVoice && speakModeEventCallback != null){
    	   speakModeEventCallback.onDisableVoice(this.isDisableVoice);
       }
    }


    /**
     * 语音输入
     */
    public void toggleOpenMic() {
        // Goes through setUserOpenMic so the same speak-right and disable checks decide the real
        // mic state.
        if (isUserOpenMic) {
            setUserOpenMic(false); // 关闭输入
        } else {
            setUserOpenMic(true); // 开启输入
        }
    }


    public int getSpeakMode() {
        return speakMode;
    }


    public void setSpeakMode(int speakMode) {
        // Nothing happens when the mode is unchanged, so no callback fires for a repeated value.
        int prviousSpeakMode = this.speakMode;

        if(prviousSpeakMode != speakMode){
        	// Assigned before the branches because setUserSpeakable reads getSpeakMode to pick its
        	// rule.
        	this.speakMode = speakMode;
        	Logger2.debug(TAG, "发言模式改变 ："+speakMode +" ("+isUserSpeakable+" / "+isUserOpenMic+ " / "+isDisableVoice+")");
        	
        	// Example: 1 → 0 grants the speak right, opens the mic if the user has it on and voice
        	// is not disabled, and resets speakState to 0. Any value other than 0 or 1 is only
        	// stored and reported.
        	if (speakMode == 0) { // 全麦模式 - 所有有权限的人说话
                setUserSpeakable(true); // 开启发言权限
                
                // 全麦模式下重置发言状态
                setSpeakState(0);
                
            } else if (speakMode == 1) { // 手动控制发言模式
                setUserSpeakable(false); // 默认没有发言权限
            }
        	
        	
        	// Fires after the mic decisions above, so the listener already sees the new mic state.
        	if (speakModeEventCallback != null) {
        		speakModeEventCallback.onSpakeModeChange(speakMode);
        	}
        }
        

    }


    /**
     * 行为类型，0：未发起，1：举手，2：上麦，3：全麦
     */
    private void setSpeakBehavior(int speakBehavior) {
        this.speakBehavior = speakBehavior;
    }


    public int getSpeakState() {
        return speakState;
    }


    /**
     * 设置发言状态
     */
    public void setSpeakState(int speakState) {

        // The callback fires only when the value actually changes.
        int preSpeakState = this.speakState;

        this.speakState = speakState;
        
        if(preSpeakState != speakState && speakModeEventCallback != null){
        	speakModeEventCallback.onSpeakStateChange(this.speakState);
        }
    }


    public void onBeginClassroomBehaviorBroadcast(BeginClassroomBehaviorBroadcast beginClassroomBehaviorBroadcast) {
        // Behavior 0 and unknown values leave speakState as it is, but each value is still stored
        // below as speakBehavior.
        switch (beginClassroomBehaviorBroadcast.behavior) {
            case 0:
                break;
            case 1: // 1：举手
                setSpeakState(1);
                break;
            case 2: // 2：上麦
                setSpeakState(2);
                break;
            case 3: // 3：全麦
                setSpeakState(3);
                break;
        }

        setSpeakBehavior(beginClassroomBehaviorBroadcast.behavior); // 行为类型，0：未发起，1：举手，2：上麦，3：全麦
    }
    
    public void onEndClassroomBehaviorBroadcast(EndClassroomBehaviorBroadcast endClassroomBehaviorBroadcast){
    	// Cleared first, so the listener sees empty lists and state 0.
    	reset();
    	if(speakModeEventCallback != null){
    		speakModeEventCallback.onEndClassroomBehavior();
    	}
    }


    public void onUserClassroomBehaviorListBroadcast(UserClassroomBehaviorListBroadcast userClassroomBehaviorListBroadcast) {
        // Each list is replaced, not merged, and entries with uid 0 or less are dropped. Behaviors
        // 2 and 3 share the platform list. The callback fires even when the new list is empty.
        switch (userClassroomBehaviorListBroadcast.behavior) {
            case 1:  // 举手
            	//先清空老数据
            	handUpStudentList.clear();
            	//再一个个添加
                for (UserBehavior entity : userClassroomBehaviorListBroadcast.user_behavior_list) {
                    if (entity.uid > 0)
                        handUpStudentList.add(entity);
                }
                if (speakModeEventCallback != null) {
                	speakModeEventCallback.onHandUpStateChange();
                }
                break;

            case 2: // 上麦
            case 3: // 全麦
            {
            	
            	platformStudentList.clear();
            	
                for (UserBehavior entity : userClassroomBehaviorListBroadcast.user_behavior_list) {
                    if (entity.uid > 0)
                        platformStudentList.add(entity);
                }
                if (speakModeEventCallback != null) {
                	speakModeEventCallback.onPlatformUserStateChange();
                }
            }
            break;
            default:
                break;
        }
    }


    public void onClassroomBehaviorUserListResp(ClassroomBehaviorUserListResp classroomBehaviorUserListBroadcast) {
        // A response may carry several behavior groups. Each group replaces its own list, and the
        // final onClassroomBehaviorUserListResp fires once after all of them.
        for (Behavior2UserList entity : classroomBehaviorUserListBroadcast.behavior_2_userlist_list) {
            switch (entity.behavior) {
                case 1: // 举手
                	handUpStudentList.clear();
                	
                    for (UserBehavior userBehavior : entity.userBehaviorList) {
                    	if(userBehavior.uid > 0){
                    		handUpStudentList.add(userBehavior);
                    	}
                    }
                    if (speakModeEventCallback != null) {
                    	speakModeEventCallback.onHandUpStateChange();
                    }
                    break;
                case 2: // 上麦
                case 3: // 全麦
                {
                	platformStudentList.clear();
                	
                    for (UserBehavior userBehavior : entity.userBehaviorList) {
                    	if (userBehavior.uid > 0) {
                    		platformStudentList.add(userBehavior);
                    	}
                    }
                    if (speakModeEventCallback != null) {
                    	speakModeEventCallback.onPlatformUserStateChange();
                    }
                }
                break;
                default:
                    break;
            }
            // Runs for every group, unknown ones included, so speakState ends as the last group's
            // behavior. Example: groups 1 then 2 leave state 2.
            setSpeakState(entity.behavior);
        }

        if (speakModeEventCallback != null) {
        	speakModeEventCallback.onClassroomBehaviorUserListResp();
        }

    }


    /**
     * Describes the local user only. The platform list is cleared, and only operation 1 puts back
     * a single entry for localUid. Behaviors other than 2 and 3 are ignored.
     */
    public void userClassroomBehaviorNotice(UserClassroomBehaviorNotice userClassroomBehaviorNotice) {
        switch (userClassroomBehaviorNotice.behavior) {
            case 2: //上麦
            case 3: //全麦
            {
            	platformStudentList.clear();
                // 操作类型，1：添加，2：删除
                if (userClassroomBehaviorNotice.operation == 1) {
                    UserBehavior entity = new UserBehavior();

                    entity.uid = (int) activity.localUid;
                    entity.behavior_extend = "";
                    // Seconds since the epoch, from milliseconds divided by 1000.
                    entity.behavior_time = (int) (System.currentTimeMillis() / 1000l);
                    platformStudentList.add(entity);
                }

                if (speakModeEventCallback != null) {
                	speakModeEventCallback.onPlatformUserStateChange();
                }

                // Set for operation 1 and for any other operation alike.
                setSpeakState(userClassroomBehaviorNotice.behavior);
            }
            break;
            default:
                break;
        }

    }


    public void setSpeakModeEventCallback(SpeakModeEventCallback speakModeEventCallback) {
        this.speakModeEventCallback = speakModeEventCallback;

    }


    /**
     * Returns the live field, so callers see later clear-and-fill updates in place.
     */
    public ArrayList<UserBehavior> getPlatformStudentList() {
        return platformStudentList;
    }


    /**
     * Later broadcasts clear and fill whichever list was set here.
     */
    public void setPlatformStudentList(ArrayList<UserBehavior> platformStudentList) {
        this.platformStudentList = platformStudentList;
    }


    public ArrayList<UserBehavior> getHandUpStudentList() {
        return handUpStudentList;
    }


    public void setHandUpStudentList(ArrayList<UserBehavior> handUpStudentList) {
        this.handUpStudentList = handUpStudentList;
    }


    /**
     * Linear scan of the hand-up list; the int entity.uid is widened to long for the comparison.
     */
    public boolean isUserHandUp(long uid) {
        boolean isUserHandUp = false;
        for (UserBehavior entity : handUpStudentList) {
            if (entity.uid == uid) {
                isUserHandUp = true;
                break;
            }
        }
        return isUserHandUp;
    }


    /**
     * The flags are written directly, so neither openMic, closeMic nor onDisableVoice runs. Only
     * setSpeakState may notify, if the state was nonzero. speakMode and isOpenMic keep their
     * values.
     */
    public void reset() {
        setSpeakBehavior(-1);
        setSpeakState(0); // 默认值

        handUpStudentList.clear();
        platformStudentList.clear();

        isUserOpenMic = true;
        isUserSpeakable = false; // 默认没有发言权限
        isDisableVoice = false;

    }


	public boolean isOnSpeakingMode() {
		
		// True in mode 0 whatever the rights. Otherwise it needs both a running behavior (state
		// not 0) and the speak right.
		boolean isOnSpeakingMode = false;
		
		//全麦 或者 （有举手或上麦）并且是可以说话的
		if(getSpeakMode() == 0 ||
				(getSpeakState() != 0 && isUserSpeakable()) ){
			isOnSpeakingMode = true;
		}
		
		return isOnSpeakingMode;
	}

	/**
	 * Speak-mode, hand-up and platform changes, handed to the channel screen.
	 */
	public interface SpeakModeEventCallback {
		/**
		 * Called only when setSpeakMode gets a different value.
		 */
		void onSpakeModeChange(int speakMode);

		void onPlatformUserStateChange();

		void onHandUpStateChange();

		void onClassroomBehaviorUserListResp();

		/**
		 * Called from openMic and closeMic, only on an actual transition.
		 */
		void onMicStateChange(boolean isOpenMic);

		void onSpeakStateChange(int speakState);

		void onDisableVoice(boolean isDisableVoice);

		void onEndClassroomBehavior();
	}
}
