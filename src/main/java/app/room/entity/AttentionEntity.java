/*
 * Room entity for attention_table that maps an int id, the only primary key, to a non-null target
 * id string, with plain getters and setters.
 */
package app.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "attention_table", primaryKeys = "id")
public class AttentionEntity {

    /**
     * Because this is the key, each id holds at most one target id.
     */
    public int id;
    @NonNull
    public String targetId;

    public AttentionEntity(int id, @NonNull String targetId) {
        this.id = id;
        this.targetId = targetId;
    }

    @NonNull
    public String getTargetId() {
        return targetId;
    }

    public int getId() {
        return id;
    }

    public void setTargetId(@NonNull String targetId) {
        this.targetId = targetId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
