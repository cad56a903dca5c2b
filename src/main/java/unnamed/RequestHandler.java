/*
 * Abstract zp9 of kq9 whose subclasses map a du9 request to a cq9.
 */
package unnamed;

public abstract class RequestHandler implements zp9<kq9> {
	public abstract cq9 handle(du9 request, d6a measurementSession, dq9 listener);
}
