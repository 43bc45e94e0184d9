// Stand-in for EasyPhotos' Photo: one picture the user took or chose, by file path.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public final String path;

    public Photo(String path) {
        this.path = path;
    }
}
