/*
 * Builds request parameter maps seeded with an API entry's server-defined query. Once blocking is
 * on, later puts cannot replace those server keys.
 */
package kr.co.branetor.kplayer.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kr.co.branetor.kplayer.dto.IClientInitInfo;

public class ParamParsingUtil {
	
static Map<String, Object> parseQuery(IClientInitInfo.ApiUrl info) {
	
	Map<String, Object> sqs = info.getQueryMap();
	ParamHashMap data = new ParamHashMap();
	if(sqs != null) {
		data.setServerQuery(sqs);
	}
	// The flag is set after seeding, and setServerQuery writes through super.putAll, so seeding is
	// never blocked.
	data.blockDupWithServerKey = true;
	
	return data;
}



public static class ParamHashMap extends HashMap<String, Object> {
	private static final long serialVersionUID = -6174104548855182500L;
	boolean blockDupWithServerKey = false;
	ArrayList<String> serverKey = new ArrayList<String>();
	
	void setServerQuery(Map<String, Object> serverQuery) {
		
		serverKey.addAll(serverQuery.keySet());
		super.putAll(serverQuery);
	}
	
	@Override
	public Object put(String key, Object object) {
		
		if(blockDupWithServerKey && serverKey.contains(key)) {
			
			return null;
		}
		return super.put(key, object);
	}
	
	@Override
	public void putAll(Map<? extends String, ? extends Object> map) {
		
		// The server keys are removed from the caller's map itself before copying, so the argument
		// is changed too.
		if (blockDupWithServerKey) {
			Object[] strings = serverKey.toArray();
			for (Object o : strings) {
				map.remove((String) o);
			}
		}
		super.putAll(map);
	}
}


    
}
