// Stand-in for the host platform: the current request.
package kd.bos.context;

import lombok.*;

@Getter @Setter
public class RequestContext {
	private static final RequestContext CURRENT = new RequestContext();
	private long currUserId;
	public static RequestContext get() { return CURRENT; }
}
