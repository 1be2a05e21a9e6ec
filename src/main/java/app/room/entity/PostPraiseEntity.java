/*
 * Room entity for post_praise_table that maps an int id, its primary key, to a non-null post id
 * string, with plain getters and setters.
 */
package app.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "post_praise_table", primaryKeys = "id")
public class PostPraiseEntity {

    /**
     * Because this is the key, each id holds at most one post id.
     */
    public int id;
    @NonNull
    public String postId;

    public PostPraiseEntity(int id, @NonNull String postId) {
        this.id = id;
        this.postId = postId;
    }

    @NonNull
    public String getPostId() {
        return postId;
    }

    public int getId() {
        return id;
    }

    public void setPostId(@NonNull String postId) {
        this.postId = postId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
