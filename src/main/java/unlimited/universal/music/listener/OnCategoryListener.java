/*
 * Callback with a single method that receives the clicked discovery Collection_.
 */
package unlimited.universal.music.listener;

import unlimited.universal.music.data.network.model.response.discovery.Collection_;

public interface OnCategoryListener {
    void onCategoryClick(Collection_ collection);
}
