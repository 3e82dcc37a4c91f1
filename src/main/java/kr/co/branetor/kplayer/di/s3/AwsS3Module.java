package kr.co.branetor.kplayer.di.s3;

import kr.co.branetor.kplayer.s3.ChannelLogoManager;

public final class AwsS3Module {
  /**
   * The channel logos are files on the S3 image host; one shared manager builds their urls.
   */
  public final ChannelLogoManager provideChannelLogoManager() {
    return ChannelLogoManager.Companion.getInstance();
  }
}
