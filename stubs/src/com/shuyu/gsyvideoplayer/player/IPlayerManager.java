// Stand-in for com.shuyu.gsyvideoplayer.player.IPlayerManager (GSYVideoPlayer, not served): the
// type of the playback engines PlayerFactory hands out. The stand-in player decodes nothing, so
// an engine needs no members here. No settings.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
