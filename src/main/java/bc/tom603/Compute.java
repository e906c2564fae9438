package bc.tom603;

public class Compute {

	double SLR, RLR, STMR, LSTR, Ds, Dr, TELR, WEPL, T, Tr, Ta, qdu, Ie, Nc, Nfor,
			Ps, Pr, A, OLR, BurstA, Ppl, Bpl;

	public Compute(double SLR,
			double RLR,
			double TELR,
			double Nc,
			double Nfor,
			double Ps,
			double Pr,
			double STMR,
			double Ds,
			double Dr,
			double T,
			double WEPL,
			double qdu,
			double Ie,
			double Bpl,
			double Ppl,
			double BurstA,
			double A) {
		
		// Set variables from the constructor arguments
		this.SLR = SLR;
		this.RLR = RLR;
		this.TELR = TELR;
		this.Nc = Nc;
		this.Nfor = Nfor;
		this.Ps = Ps;
		this.Pr = Pr;
		this.STMR = STMR;
		this.Ds = Ds;
		this.Dr = Dr;
		this.T = T;
		this.WEPL = WEPL;
		this.qdu = qdu;
		this.Ie = Ie;
		this.Bpl = Bpl;
		this.Ppl = Ppl;
		this.BurstA = BurstA;
		this.A = A;
		
		//Set up the rest of the variables
		this.LSTR = this.STMR + this.Dr;
		// Ta and Tr are fixed here from T, so changing T later does not update them. For example,
		// T=100 gives Tr=200.
		this.Ta = this.T; // Talker echo
		this.Tr = 2 * this.T; // Round-trip delay in a 4-wire circuit
		this.OLR = this.SLR + this.RLR;
	}

	public double computeR() {
				
	   		/****************************************************************/
	   		/*             This declares the variables                      */
	   		/****************************************************************/

	   		double Nfo, Pre, Nor, Nos, No, Ro, Q, G, Z, Y, Iq, STMRo, Ist,
	   			Xolr, Iolr, Is, X, Idd, Rle, Idle, TERV, Re, Roe, Idte, TERVs,
	   			Idtes, Id, Ie_Ieff, R;
	   				
	   		/****************************************************************/
	   		/*     This section deals with the impairment factor Is         */
	   		/****************************************************************/
	   				
	   		// First, we have the component Iq, which is a function 
	   		// of the Quantizing Distortion
	   		Nfo=Nfor+RLR;
	   		Pre=Pr+10*Math.log10(1+Math.pow(10, ((10-LSTR)/10)));
	   		Nor=RLR-121+Pre+0.008*Math.pow((Pre-35), 2);
	   		Nos=Ps-SLR-Ds-100+0.004*Math.pow((Ps-OLR-Ds-14), 2);
	   		// This is a power sum in dB, so two equal terms come out about 3 dB above either one.
	   		No=10*Math.log10(Math.pow(10, (this.Nc/10))+Math.pow(10,(Nos/10))+
	   						Math.pow(10, (Nor/10))+Math.pow(10, (Nfo/10)));
	   		Ro=15-1.5*(SLR+No);
	   		// qdu must be positive. qdu=1 gives Q=37.
	   		Q=37-15*Math.log10(qdu);
	   		G=1.07+0.258*Q+0.0602*Math.pow(Q, 2);
	   		Z=46.0/30.0-G/40.0;
	   		Y=(Ro-100)/15+46.0/8.4-G/9.0;
	   		
	   		Iq=15*Math.log10(1+Math.pow(10, Y)+Math.pow(10, Z));
		                                            
	   		// Next we have the component Ist, which is a functon
	   		// of the Talker's STMR.
	   		STMRo = (-10)*Math.log10(Math.pow(10, (-STMR/10))+Math.exp(-T/4)*Math.pow(10,(-TELR/10)));
	   				
	   		Ist = 12*Math.pow(1+Math.pow((STMRo-13)/6, 8), Math.pow(8, -1))-
	   			  28*Math.pow(1+Math.pow((STMRo+1)/19.4, 35), Math.pow(35, -1))-
	   			  13*Math.pow(1+Math.pow((STMRo-3)/33, 13), Math.pow(13, -1))+29;
	   					
	   		// Then the component Iolr should enter the picture.
	   		Xolr=OLR+0.2*(64+No-RLR);
	   		Iolr=20*(Math.pow(1+Math.pow(Xolr/8, 8), Math.pow(8, -1))
	   		                   -Math.pow(8, -1)*Xolr);
	   				
	   		// So now we have Is:
	   		Is=Iolr+Ist+Iq;
	   		
	   		/****************************************************************/
	   		/*     This section deals with the impairment factor Id         */
	   		/****************************************************************/
	   		
	   		/****************************************************************/
	   		/*  First, we have the component Idd, caused by Talker Echo      */
	   			
	   		X=Math.log(Ta/100)/Math.log(2);
	   		
	   		// X is log2(Ta/100), so Ta=200 gives X=1. At or below 100 ms there is no talker-echo
	   		// delay impairment.
	   		if (Ta > 100)
	   				
	   			Idd=25*(Math.pow(1+Math.pow(X, 6), Math.pow(6, -1))-
	   		      3*Math.pow(1+Math.pow((X/3), 6), Math.pow(6,-1))+2);
	   		else
	   		    Idd=0;
	   		
	   		/****************************************************************/
	   		/*  Then the component Idle (idle circuits)                     */
	   		Rle=10.5*(WEPL+7)*Math.pow((Tr+1), (-0.25));
	   		// This is always positive, because the square root exceeds |Ro-Rle|/2.
	   		Idle=(Ro-Rle)/2+Math.sqrt(Math.pow((Ro-Rle), 2)/4+169);
	   		
	   		/****************************************************************/
	   		/*  Last we have the component Idte/Idtes. If STMR is above     */
	   		/*  20 dB, use Idtes. Otherwise, use Idte                       */
	   		TERV=TELR-40*Math.log10((1+T/10)/(1+T/150))+
	   		      6*Math.exp(-0.3*Math.pow(T,2));
	   		TERVs=TERV+Ist/2;
	   		// TERVs uses Ist, so Ist must be computed before this point. Below 9 the Ist-adjusted
	   		// value replaces TERV before Re is derived from it.
	   		if (STMR<9)
	   			TERV=TERVs;
	   		Re=80+2.5*(TERV-14);
	   		Roe=-1.5*(No-RLR);
	   		Idte=((Roe-Re)/2+Math.sqrt(Math.pow((Roe-Re), 2)/4+100)-1)*(1-Math.exp(-T));
	   		Idtes=Math.sqrt(Math.pow(Idte,2)+Math.pow(Ist,2));
	   		
	   		// Only above 20 is Idtes used. From 9 to 20 neither substitution applies and plain
	   		// TERV and Idte are kept.
	   		if (STMR>20)
	   		    Idte=Idtes;
	   		
	   		
	   		// So now the Id can be worked out:
	   		Id=Idte+Idle+Idd;
	   		
	   		// Now we can begin to work out R.
	   		
	   		Ie_Ieff = Ie+(95-Ie)*(Ppl/(Ppl/BurstA+Bpl));
	   		// Ieff is the effective equipment impairment factor.
	   				
	   		R=Ro-Is-Id-Ie_Ieff+A;
	   		
	   		return R;
	}
		
	public double computeMOS(double R) {
		
		double MOS = 1; //By default
		// A NaN R fails every comparison below and so returns the default of 1.
		if (R < 0) {
			MOS = 1;
		} else if ((R >= 0) && (R <= 100)) {
			// Both ends meet the clamps: R=0 gives 1 and R=100 gives 4.5. For example, R=60 gives
			// 1+2.1=3.1.
			MOS = 1+0.035*R+R*(R-60)*(100-R)*7*Math.pow(10, -6);
		} else if (R > 100) {
			MOS = 4.5;
		}
		
		return MOS;
	}

}
