package cn.selritor.note.cc;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/**
 * Playback engine of videos kept on the video cloud. Such a video is played from the address its
 * upload returned (see CCUploader), which the player plays like any other address.
 */
public class CCPlayerManager implements IPlayerManager {
}
