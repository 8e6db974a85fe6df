package unnamed

import androidx.media3.common.C
import kotlinx.coroutines.flow.first
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal suspend fun BookPlaybackPresenter.skipToNextChapter() {
    val player = mediaPlayer
    val key = currentKey.data.first() ?: return
    val saved = channelClient.fetch(key) ?: return
    val tracks = saved.chapters
    val currentIndex = player.getCurrentTrackIndex()
    val track = tracks.getOrNull(currentIndex) ?: return
    val chapters = track.marks
    // The position is read again for each mark. If no mark contains it, the index is -1 and the
    // next step picks the first mark.
    val currentChapterIndex = chapters.indexOfFirst { chapter ->
        val positionMs = player.getCurrentPositionMs()
        chapter.startTimeMs <= positionMs && positionMs <= chapter.endTimeMs
    }

    val nextChapter = chapters.getOrNull(currentChapterIndex + 1)
    if (nextChapter != null) {
        player.seekTo(nextChapter.startTimeMs)
        return
    }

    // No further mark in this track: continue at the start of the next track
    val nextTrackIndex = currentIndex + 1
    if (nextTrackIndex < tracks.size) {
        // On the last track with no later mark, nothing happens.
        player.seekToTrack(nextTrackIndex, 0L)
    }
}

internal suspend fun BookPlaybackPresenter.skipToPreviousTrack() {
    val player = mediaPlayer
    val key = currentKey.data.first() ?: return
    val saved = channelClient.fetch(key) ?: return
    val tracks = saved.chapters
    val currentTrackIndex = player.getCurrentTrackIndex()
    val track = tracks.getOrNull(currentTrackIndex) ?: return
    val chapters = track.marks
    val currentPositionMs = player.getCurrentPositionMs()
    val currentChapter = chapters.firstOrNull { chapter ->
        chapter.startTimeMs <= currentPositionMs && currentPositionMs <= chapter.endTimeMs
    } ?: chapters.last()

    // More than two seconds into the current mark: restart it instead of going back
    if (currentPositionMs - currentChapter.startTimeMs > 2000L) {
        player.seekTo(currentChapter.startTimeMs)
        return
    }

    // With a single mark, or on the first one, this is null.
    val previousChapter = chapters.getOrNull(chapters.indexOf(currentChapter) - 1)
    if (previousChapter != null) {
        player.seekTo(previousChapter.startTimeMs)
        return
    }

    // First mark of the track: jump to the last mark of the previous track
    if (currentTrackIndex > 0) {
        val previousIndex = currentTrackIndex - 1
        val previousChapters = tracks.getOrNull(previousIndex)?.marks ?: return
        // Seeks to the start of the previous track's last mark. This throws if that track has no
        // marks.
        player.seekToTrack(previousIndex, previousChapters.last().startTimeMs)
        return
    }

    // First mark of the first track, within two seconds of its start: go back to zero.
    player.seekTo(0L)
}

internal suspend fun BookPlaybackPresenter.seekRelativeForward() {
    val player = mediaPlayer
    val offsetDuration = seekTime.data.first().seconds
    // C.TIME_UNSET marks an unset time
    val currentPositionMs = player.getCurrentPositionMs().takeUnless { it == C.TIME_UNSET } ?: return
    // Negative positions clamp to zero before the offset is added.
    val targetPosition = currentPositionMs.milliseconds.coerceAtLeast(Duration.ZERO) + offsetDuration
    val currentDurationMs = player.getDuration().takeUnless { it == C.TIME_UNSET } ?: return
    val currentDuration = currentDurationMs.milliseconds
    if (targetPosition > currentDuration) {
        // Past the end of this track: carry the overshoot into the next one
        val currentTrack = userSettings.getCurrentTrack().takeUnless { it == -1 } ?: return
        // Example: at 58 s with a 30 s offset on a 60 s track, the overshoot is -28 s, so the seek
        // lands at 28 s in the next track, which getCurrentTrack() gives.
        val overshoot = currentDuration - targetPosition
        player.seekToTrack(currentTrack, overshoot.absoluteValue.inWholeMilliseconds)
    } else {
        player.seekTo(targetPosition.inWholeMilliseconds)
    }
}

internal suspend fun BookPlaybackPresenter.seekRewindDuration(): Duration =
    seekTimeRewind.data.first().seconds

internal suspend fun BookPlaybackPresenter.updateCurrentChannel() {
    val key = currentKey.data.first() ?: return
    channelClient.dispatch(key, DispatchTransform(18))
}
