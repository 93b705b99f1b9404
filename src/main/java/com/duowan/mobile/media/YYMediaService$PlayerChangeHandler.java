package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

class YYMediaService$PlayerChangeHandler implements MediaSDK$IOnPlayerChange {
	final YYMediaService service;
	
	YYMediaService$PlayerChangeHandler(YYMediaService service) {
		this.service = service;
	}

	@Override
	public void onStart(int clientId, int subSid) {
		// Ignored after onDestroy. A duplicate subSid is not added again, but the list is resent
		// either way.
		if (!service.mIsDestoryed) {
			try {
				if (service.mMicList.contains(subSid)) {
					YLog.debug(this, "Wired, player %d already in the list", subSid);
				} else {
					YLog.debug(this, "Add player %d", subSid);
					service.mMicList.add(subSid);
				}
				service.sendSpeakerList(clientId);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onStop(int clientId, int subSid) {
		if (!service.mIsDestoryed) {
			try {
				// A subSid of 0 means clear every player.
				if (subSid == 0) {
					YLog.debug(this, "Clear all player");
					service.mMicList.clear();
				} else {
					if (service.mMicList.contains(subSid)) {
						YLog.debug(this, "Remove player %d", subSid);
						// The Integer cast selects remove(Object), so the entry is removed by
						// value rather than by index.
						service.mMicList.remove((Integer)subSid);
					} else {
						YLog.debug(this, "Wired, player %d is not in the list", subSid);
					}
				}
				service.sendSpeakerList(clientId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
