package com.bratevik.outlet;

public class LoginRequest$ModSListReq extends LoginRequest$LoginBaseReq
{
    public static final int rtype = 15;

    public int sid;
    public int pid;
    public boolean bAdd;

    /**
     * pid is always set to 0 here; it can only change through the public field.
     */
    public LoginRequest$ModSListReq(int s, boolean add)
    {
        sid = s;
        pid = 0;
        bAdd = add;
    }

    public int reqType() { return rtype; }

    public byte[] marshall()
    {

        // Order is sid, pid, then the add/remove flag.
        this.pushInt(sid);
        this.pushInt(pid);
        this.pushBool(bAdd);
        return super.marshall();

    }

};
