/*
 * Fetches channel info for a key and, when the enabled flag is true, overlays the chapter and
 * position held in the store. The second method pushes those stored details back to the client for
 * the key read from settings.
 */
package unnamed

import kotlinx.coroutines.flow.first

class ChannelResolver(
    val client: ChannelClient,
    val store: ChannelStore,
    val settings: SyncService,
    val enabled: ValueProvider<Boolean>
) {

    suspend fun resolveWithDetails(key: AppKey): ChannelInfo? {
        val channelInfo = client.fetch(key) ?: return null
        if (!enabled.get()) {
            return channelInfo
        } else {
            val channelDetails = store.details(key)
            // Without stored details the fetched info is returned unchanged rather than null.
            return channelDetails?.let {
                channelInfo.copy(
                    content = channelInfo.content.copy(currentChapter = it.chapter, positionInChapter = it.position)
                )
            } ?: channelInfo
        }
    }

    suspend fun collectAndDispatch() {
        // Returns without dispatching when there is no current key or no stored details for it.
        val key = settings.data.first() ?: return
        val channelDetails = store.details(key) ?: return
        client.dispatch(key, DispatchAction(19, channelDetails))
    }
}
