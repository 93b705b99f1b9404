/*
 * Four fixed lookup tables, one per statistics group (video, base, session, akpi), each mapping an
 * integer id to the string name reported for it. The same id means different things in different
 * tables: 0 is videoSendCount in videoStatNames but baseMpIp in baseStatNames, so a caller must
 * pick the table by the group the id came from. The static initializer fills all four once, when
 * the class is first initialized, and nothing else in this class changes them.
 */
package com.media.channel;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps numeric statistic ids to the names used when reporting them.
 */
public class StatKeys {
    /**
     * Created at its declaration, which runs before the static block, so the block can fill it at
     * once. The other three tables are created inside the block. Ids here are sparse: 0 to 36,
     * then 40 and 42 to 44, scattered ids from 49 to 82, 300 to 376 without 366, 400 to 405,
     * scattered ids from 500 to 529, and 802 to 813.
     */
    public static final Map<Integer, String> videoStatNames = new HashMap();
    /**
     * Ids fall in four bands whose names share a prefix: 0 to 10 with base, 200 to 212 with up
     * (201 missing), 400 to 418 with dn, and 600 to 604 with ot. A get for an id outside these,
     * such as 201 or 300, returns null.
     */
    public static final Map<Integer, String> baseStatNames;
    /**
     * Ids run 0 to 4, 200 to 204, 206 to 211, 214, 215, 400, 401 and 600 to 602. Lookups for 205,
     * 212 or 213 return null.
     */
    public static final Map<Integer, String> sessionStatNames;
    /**
     * The only table with a single contiguous run, ids 0 through 32, so it has 33 entries and
     * every id in that range resolves to an akpi-prefixed name.
     */
    public static final Map<Integer, String> akpiStatNames;

    static {
        // Keys are autoboxed to Integer. An int lookup such as get(0) matches, but a Long or Short
        // key of the same value is a different object type and returns null.
        videoStatNames.put(0, "videoSendCount");
        videoStatNames.put(1, "videoActResendCount");
        videoStatNames.put(2, "videoPasResendCount");
        videoStatNames.put(3, "videoAckCount");
        videoStatNames.put(4, "videoUnackCount");
        videoStatNames.put(5, "videoRealSendCount");
        videoStatNames.put(6, "realCodeRate");
        videoStatNames.put(7, "realFrameRate");
        videoStatNames.put(8, "ackRttAvg");
        videoStatNames.put(9, "ackRttMin");
        videoStatNames.put(10, "ackRttMax");
        videoStatNames.put(11, "ackRttVar");
        videoStatNames.put(12, "encodeRange");
        videoStatNames.put(13, "encodeTimeAvg");
        videoStatNames.put(14, "encodeTimeMin");
        videoStatNames.put(15, "encodeTimeMax");
        videoStatNames.put(16, "encodeTimeVar");
        videoStatNames.put(17, "encodeFrameQualityAvg");
        videoStatNames.put(18, "overCapRate");
        videoStatNames.put(19, "videoEncodeDelay");
        videoStatNames.put(20, "videoSendDelay");
        videoStatNames.put(21, "videoAckDelay");
        videoStatNames.put(22, "videoSendFlow");
        videoStatNames.put(23, "videoBiggerFlow");
        videoStatNames.put(24, "videoMaxSendFlow");
        videoStatNames.put(25, "videoBeyondStandardFlowTimes");
        videoStatNames.put(26, "realSendCount");
        videoStatNames.put(27, "videoSmallerFlow");
        videoStatNames.put(28, "videoUnackReason");
        videoStatNames.put(29, "videoEncodeJitter");
        videoStatNames.put(30, "encodeTimeAvg2");
        videoStatNames.put(31, "encodePsnrAvg");
        videoStatNames.put(32, "encodeLowPsnrRatio");
        videoStatNames.put(33, "uplinkRto");
        videoStatNames.put(34, "duplicatedAckNum");
        videoStatNames.put(35, "maxAckInterval");
        videoStatNames.put(36, "videoCaptureJitter");
        // Ids 37 to 39 and 41 are not entered, so lookups for them return null.
        videoStatNames.put(40, "publisherSaveRtt");
        videoStatNames.put(42, "streamSaveRtt");
        videoStatNames.put(43, "streamSaveRto");
        videoStatNames.put(44, "streamSaveLossRate");
        // Start of the 300 block, which continues without a break to 376 except for 366.
        videoStatNames.put(300, "videoPlayCount");
        videoStatNames.put(301, "videoPlayLossCount");
        videoStatNames.put(302, "videoDownResendCount");
        videoStatNames.put(303, "recvLateCount");
        videoStatNames.put(304, "videoPlayDelay");
        videoStatNames.put(305, "videoTotalDelay");
        videoStatNames.put(306, "videoWatchDelay");
        videoStatNames.put(307, "videoPendingDelay");
        videoStatNames.put(308, "senderToReceiverRtt");
        videoStatNames.put(309, "playJitterChangeTimes");
        videoStatNames.put(310, "videoAudioPlaySync");
        videoStatNames.put(311, "allRecvPacketFlow");
        videoStatNames.put(312, "fromServerPacketFlow");
        videoStatNames.put(313, "allRecvStreamFlow");
        videoStatNames.put(314, "fromServerStreamFlow");
        videoStatNames.put(315, "fromServerSignalFlow");
        videoStatNames.put(316, "clientLocalRtt");
        videoStatNames.put(317, "yyAudioJitter");
        videoStatNames.put(318, "totalAccounts");
        videoStatNames.put(319, "sameUsergroupNum");
        videoStatNames.put(320, "noVideoReason");
        videoStatNames.put(321, "videoTotalLossCount");
        videoStatNames.put(322, "videoTransportDelay");
        videoStatNames.put(323, "lossCountExceptBFrame");
        videoStatNames.put(324, "videoLossReason");
        videoStatNames.put(325, "fiveMinuteLossReason");
        videoStatNames.put(326, "mergeResendCount");
        videoStatNames.put(327, "decodeRequireResendCount");
        videoStatNames.put(328, "activeServerResendCount");
        videoStatNames.put(329, "resendServerResendCount");
        videoStatNames.put(330, "resendFailReason");
        videoStatNames.put(331, "downLinkRto");
        videoStatNames.put(332, "maxDownlinkResendInterval");
        videoStatNames.put(333, "duplicatedVideo");
        videoStatNames.put(334, "audioChangeJitter");
        videoStatNames.put(335, "usingNewYYChannel");
        videoStatNames.put(336, "audioSendJitter");
        videoStatNames.put(337, "newYYRtt");
        videoStatNames.put(338, "audioLossCount");
        videoStatNames.put(339, "audioDiscardCount");
        videoStatNames.put(340, "audioFiveMinLossType");
        videoStatNames.put(341, "videoFastAccessSeqCount");
        videoStatNames.put(342, "videoSubscribeDelay");
        videoStatNames.put(343, "videoFastAccessIframeDelay");
        videoStatNames.put(344, "videoFastAccessPlayDelay");
        videoStatNames.put(345, "newVideoQuality");
        videoStatNames.put(346, "maxDecodeDelay");
        videoStatNames.put(347, "videoDiscardCount");
        videoStatNames.put(348, "audioPlayCount");
        videoStatNames.put(349, "audioSentCount");
        videoStatNames.put(350, "audioResentCount");
        videoStatNames.put(351, "audioDuplicatedResent");
        videoStatNames.put(352, "audioDownlinkRto");
        videoStatNames.put(353, "videoRsndDuplicate");
        videoStatNames.put(354, "videoNorsndDuplicate");
        videoStatNames.put(355, "videoAverDecodeUse");
        videoStatNames.put(356, "videoFrameRate");
        videoStatNames.put(357, "videoBRate");
        videoStatNames.put(358, "videoDiscardP");
        videoStatNames.put(359, "videoResolutionHeight");
        videoStatNames.put(360, "videoResolutionWidth");
        videoStatNames.put(361, "decodeType");
        videoStatNames.put(362, "videoRenderDiscardCount");
        videoStatNames.put(363, "videoTcpRttAvg");
        videoStatNames.put(364, "videoTcpRttMax");
        videoStatNames.put(365, "videoTcpRttCnt");
        // 366 is skipped between 365 and 367, so a get for 366 returns null.
        videoStatNames.put(367, "videoUdpRttAvg");
        videoStatNames.put(368, "videoUdpRttMax");
        videoStatNames.put(369, "videoUdpRttCnt");
        videoStatNames.put(370, "videoTcpReconnectCnt");
        videoStatNames.put(371, "videoTcpDisconnectTime");
        videoStatNames.put(372, "videoUdpReconnectCount");
        videoStatNames.put(373, "videoUdpDisconnectTime");
        videoStatNames.put(374, "streamErrorType");
        videoStatNames.put(375, "videoErrorType");
        videoStatNames.put(376, "androidHardDecodeCrash");
        // The 500 range entered here is 500, 506, 507, 511 to 514 and 516 to 529. 501 is added
        // near the end of the table, after the 400 block.
        videoStatNames.put(500, "sdkVersion");
        videoStatNames.put(506, "areaTypeStatus");
        videoStatNames.put(507, "pluginType");
        videoStatNames.put(511, "recvVideoProxyDelay");
        videoStatNames.put(512, "recvVideoLoginDelay");
        videoStatNames.put(513, "recvForceConnectTimes");
        videoStatNames.put(514, "sendOvermuchAudiosTimes");
        videoStatNames.put(516, "videoRecvStreamId");
        videoStatNames.put(517, "udpConnected");
        videoStatNames.put(518, "applicationType");
        videoStatNames.put(519, "videoLatePlayCount");
        videoStatNames.put(520, "audioLatePlayCount");
        videoStatNames.put(521, "videoMaxPendingCount");
        videoStatNames.put(522, "audioMaxPendingCount");
        videoStatNames.put(523, "videoBadQualityCount");
        videoStatNames.put(524, "videoNoDrawTime");
        videoStatNames.put(525, "videoLossRate");
        videoStatNames.put(526, "printCount");
        videoStatNames.put(527, "platformSdkRevision");
        videoStatNames.put(528, "stayTimeIn20SCycle");
        videoStatNames.put(529, "stayTimeIn5MinCycle");
        // 802 to 813 form one contiguous run of twelve ids.
        videoStatNames.put(802, "networkType3G");
        videoStatNames.put(803, "networktyepWifi");
        videoStatNames.put(804, "networkType2G");
        videoStatNames.put(805, "switchNetWork");
        videoStatNames.put(806, "stayingTime");
        videoStatNames.put(807, "signalLevel");
        videoStatNames.put(808, "switchBackGroundTimes");
        videoStatNames.put(809, "recvPackets");
        videoStatNames.put(810, "repeatPackets");
        videoStatNames.put(811, "deviceUinqueIdLow");
        videoStatNames.put(812, "deviceUinqueIdHigh");
        videoStatNames.put(813, "networkType");
        // From here on, ids are not in rising order: 49 to 82 and 400 to 405 come after the 800
        // block. A HashMap ignores insertion order, so iteration does not follow the order of
        // these lines.
        videoStatNames.put(49, "videoExcept");
        videoStatNames.put(50, "videoAudience");
        videoStatNames.put(51, "videoClip");
        videoStatNames.put(62, "audioPlayFast");
        videoStatNames.put(63, "videoPlayFast");
        videoStatNames.put(70, "videoSendLoss");
        videoStatNames.put(72, "videoAnchro");
        videoStatNames.put(80, "correctAreaTypeNum");
        videoStatNames.put(81, "wrongAreaTypeNum");
        videoStatNames.put(82, "wrongIspNum");
        videoStatNames.put(400, "videoUpLink");
        videoStatNames.put(401, "videoUpLoss");
        videoStatNames.put(402, "videoDownLink");
        videoStatNames.put(403, "videoDownLoss");
        videoStatNames.put(404, "videoRtt");
        videoStatNames.put(405, "clientTopSid");
        // Each id is put only once in this table. A second put for the same id would silently
        // replace the earlier name, because a HashMap keeps one value per key.
        videoStatNames.put(501, "clientVersion");
        // Assigned before its first put. The compiler rejects a use of this blank final field
        // before it is definitely assigned, so a put moved above this line would not compile.
        baseStatNames = new HashMap();
        // Names are used exactly as spelled here, so editing a string changes the name that is
        // reported for that id.
        baseStatNames.put(0, "baseMpIp");
        baseStatNames.put(1, "baseMpTcpPort");
        baseStatNames.put(2, "baseMpUdpPort");
        baseStatNames.put(3, "baseLinkState");
        baseStatNames.put(4, "baseLinkTcpRtt");
        baseStatNames.put(5, "baseLinkUdpRtt");
        baseStatNames.put(6, "baseTcpDiscnTime");
        baseStatNames.put(7, "baseUdpDiscnTime");
        baseStatNames.put(8, "baseGlobalErrors");
        baseStatNames.put(9, "baseDnlLossRate");
        baseStatNames.put(10, "baseUplLossRate");
        baseStatNames.put(200, "upCodeType");
        baseStatNames.put(202, "upUpResendRate");
        baseStatNames.put(203, "upStatcisDuration");
        baseStatNames.put(204, "upNormalSentCnt");
        baseStatNames.put(205, "upFecSentCnt");
        baseStatNames.put(206, "upNakResendCnt");
        baseStatNames.put(207, "upRtoSentCnt");
        baseStatNames.put(208, "upPubFailCnt");
        baseStatNames.put(209, "upEncodeDelay");
        baseStatNames.put(210, "upSendDelay");
        baseStatNames.put(211, "upTotalPubDelay");
        baseStatNames.put(212, "upAckRecvCnt");
        baseStatNames.put(400, "dnSpeakerUid");
        baseStatNames.put(401, "dnIsVideoUser");
        baseStatNames.put(402, "dnIsAudioMute");
        baseStatNames.put(403, "dnIsSpeaking");
        baseStatNames.put(404, "dnCodeType");
        baseStatNames.put(405, "dnStaticsDuration");
        baseStatNames.put(406, "dnPacketRecvCnt");
        baseStatNames.put(407, "dnFecRecvCnt");
        baseStatNames.put(408, "dnNakReportCnt");
        baseStatNames.put(409, "dnPacketLossCnt");
        baseStatNames.put(410, "dnRecvRawCnt");
        baseStatNames.put(411, "dnFrameDecodeCnt");
        baseStatNames.put(412, "dnFramePlayCnt");
        baseStatNames.put(413, "dnFrameLossCnt");
        baseStatNames.put(414, "dnFrameDiscardCnt");
        baseStatNames.put(415, "dnTotalRtt");
        baseStatNames.put(416, "dnPlayDelay");
        baseStatNames.put(417, "dnTotalAudioDelay");
        baseStatNames.put(418, "dnAudioErrors");
        baseStatNames.put(600, "otSdkVersion");
        baseStatNames.put(601, "otTerminalType");
        baseStatNames.put(602, "otNetworkType");
        baseStatNames.put(603, "otAppType");
        baseStatNames.put(604, "otAppId");
        // Created only after baseStatNames is complete. The order of the four blocks does not
        // matter to lookups, only each assignment before its own puts.
        sessionStatNames = new HashMap();
        sessionStatNames.put(0, "appType");
        sessionStatNames.put(1, "terminalType");
        sessionStatNames.put(2, "networkType");
        sessionStatNames.put(3, "svnVersion");
        sessionStatNames.put(4, "sessionLoginSpent");
        sessionStatNames.put(200, "fetchProxyResult");
        sessionStatNames.put(201, "loginProxyResult");
        sessionStatNames.put(202, "fetchProxySpent");
        sessionStatNames.put(203, "tcpLoginSpent");
        sessionStatNames.put(204, "udpLoginSpent");
        sessionStatNames.put(206, "mpIp");
        sessionStatNames.put(207, "mpTcpPort");
        sessionStatNames.put(208, "mpUdpPort");
        sessionStatNames.put(209, "linkState");
        sessionStatNames.put(210, "linkTcpRtt");
        sessionStatNames.put(211, "linkUdpRtt");
        sessionStatNames.put(214, "myWanIp");
        sessionStatNames.put(215, "staticsDuration");
        sessionStatNames.put(400, "isVideoUser");
        sessionStatNames.put(401, "firstAudioSpent");
        sessionStatNames.put(600, "hasVideo");
        sessionStatNames.put(601, "inChannelTime");
        sessionStatNames.put(602, "firstVideoSpent");
        // The last table to be created. Its puts run 0 through 32 with no gaps.
        akpiStatNames = new HashMap();
        akpiStatNames.put(0, "akpiMyUid");
        akpiStatNames.put(1, "akpiAppType");
        akpiStatNames.put(2, "akpiSid");
        akpiStatNames.put(3, "akpiSubSid");
        akpiStatNames.put(4, "akpiSdkVersion");
        akpiStatNames.put(5, "akpiTerminalType");
        akpiStatNames.put(6, "akpiNetworkType");
        akpiStatNames.put(7, "akpiCodeType");
        akpiStatNames.put(8, "akpiSpeakerUid");
        akpiStatNames.put(9, "akpiIsVideoUser");
        akpiStatNames.put(10, "akpiKpiResult");
        akpiStatNames.put(11, "akpiMpIp");
        akpiStatNames.put(12, "akpiMpTcpPort");
        akpiStatNames.put(13, "akpiMpUdpPort");
        akpiStatNames.put(14, "akpiLinkState");
        akpiStatNames.put(15, "akpiLinkTcpRtt");
        akpiStatNames.put(16, "akpiLinkUdpRtt");
        akpiStatNames.put(17, "akpiDnlLossRate");
        akpiStatNames.put(18, "akpiUplLossRate");
        akpiStatNames.put(19, "akpiIsAudioMute");
        akpiStatNames.put(20, "akpiIsSpeaking");
        akpiStatNames.put(21, "akpiPacketRecvCnt");
        akpiStatNames.put(22, "akpiFecRecvCnt");
        akpiStatNames.put(23, "akpiRecvRawCnt");
        akpiStatNames.put(24, "akpiFrameDecodedCnt");
        akpiStatNames.put(25, "akpiFramePlayCnt");
        akpiStatNames.put(26, "akpiFrameLossCnt");
        akpiStatNames.put(27, "akpiFrameDiscardCnt");
        akpiStatNames.put(28, "akpiTotalRtt");
        akpiStatNames.put(29, "akpiPlayDelay");
        akpiStatNames.put(30, "akpiTotalAudioDelay");
        akpiStatNames.put(31, "akpiAudioErrors");
        // Last entry. Class initialization finishes before any other thread can use these fields,
        // so readers see all four tables fully filled.
        akpiStatNames.put(32, "akpiStatcisDuration");
    }
}
