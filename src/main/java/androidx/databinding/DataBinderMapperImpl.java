package androidx.databinding;

/**
 * The app's one merged mapper, the class the data-binding compiler would write: DataBindingUtil
 * makes it and asks it for every binding. It hands on to the app's mapper and to the ad
 * library's, each loaded by its package name when a layout first finds no mapper, so that a
 * mapper not in the build is passed over.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("kr.co.branetor.kplayer");
    addMapper("ai.garsato.dcadmanager");
  }
}
