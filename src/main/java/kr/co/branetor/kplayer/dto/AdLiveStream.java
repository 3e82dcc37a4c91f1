/*
 * Live stream result that carries only a stream URL plus result fields; the ad preroll flag is
 * always false and the essence, forward, reward and play action getters always return null.
 */
package kr.co.branetor.kplayer.dto;

public class AdLiveStream implements LiveStream
{
  private static final long serialVersionUID = 709138400535536391L;
  /**
   * result, resultAlert and result_msg stay null until their setters are called.
   */
  private String result;
  private String resultAlert;
  private String result_msg;
  private IStreamItem streamItemWithURL;
  
  public AdLiveStream(final String url)
  {
    // Wraps the constructor's URL in an anonymous stream item whose getUrl returns it;
    // setStreamItemWithURL can later replace it.
    streamItemWithURL = new IStreamItem() {
      public String getUrl() { return url; }
    };
  }
  
  public boolean getAdPrerollYN()
  {
    return false;
  }
  
  public String getEssenceId()
  {
    return null;
  }
  
  public String getForwardId()
  {
    return null;
  }
  
  public String getPlayAction()
  {
    return null;
  }
  
  public String getResult()
  {
    return result;
  }
  
  public String getResult_msg()
  {
    return result_msg;
  }
  
  public IStreamItem getStreamItemWithURL()
  {
    return streamItemWithURL;
  }
  
  public String getResultAlert()
  {
    return resultAlert;
  }
  
  public String getRewardId()
  {
    return null;
  }
  
  public void setResult(String result)
  {
    this.result = result;
  }
  
  public void setResult_msg(String result_msg)
  {
    this.result_msg = result_msg;
  }
  
  public void setStreamItemWithURL(IStreamItem streamItemWithURL)
  {
    this.streamItemWithURL = streamItemWithURL;
  }
  
  public void setResultAlert(String resultAlert)
  {
    this.resultAlert = resultAlert;
  }
}
