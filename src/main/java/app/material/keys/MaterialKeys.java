/*
 * Constant keys for passing material data, chosen video paths and chosen photo paths between
 * components.
 */
package app.material.keys;

/**
 * @description 素材管理模块中用到的Key
 */
public interface MaterialKeys {
    /**
     * 传递素材数据的通用key
     */
    String MATERIAL_DATA_KEY = "material_data";
    /**
     * 传递视频选择路径的key
     */
    String VIDEO_PATH_KEY = "video_path";
    /**
     * 传递图片选择路径的key
     */
    String PHOTO_PATH_KEY = "photo_path";
    /**
     * Key for passing a single material bean.
     */
    String MATERIAL_BEAN_KEY = "material_bean";
}
